/*
 * Declares Retrofit POST endpoints that each return their parsed response as an RxJava Observable;
 * the versions endpoint is addressed by app id alone, while the chapter, lesson, quiz and card
 * endpoints also put a version number in the path.
 */
package works.cheers.tongucakademi.data.remote;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Path;

import works.cheers.tongucakademi.data.model.CardsResponse;
import works.cheers.tongucakademi.data.model.ChaptersResponse;
import works.cheers.tongucakademi.data.model.LessonsResponse;
import works.cheers.tongucakademi.data.model.QuizzesResponse;
import works.cheers.tongucakademi.data.model.VersionResponse;

/**
 * For all Remote data
 */

public interface TongucAkademiApi {

    /**
     * Resolved against the Retrofit base URL, so app id 7 becomes 7/versions.
     */
    @POST("{appId}/versions")
    Observable<VersionResponse> getVersion(@Path("appId") long appId);

    /**
     * App id 7 and version 3 expand to 7/3/lesson_chapters; the three methods below follow the
     * same path pattern.
     */
    @POST("{appId}/{version}/lesson_chapters")
    Observable<ChaptersResponse> getChapters(@Path("appId") long appId, @Path("version") long version);

    @POST("{appId}/{version}/lessons")
    Observable<LessonsResponse> getLessons (@Path("appId") long appId, @Path("version") long version);

    @POST("{appId}/{version}/quizzes")
    Observable<QuizzesResponse> getQuizzes (@Path("appId") long appId, @Path("version") long version);

    @POST("{appId}/{version}/cards")
    Observable<CardsResponse> getCards (@Path("appId") long appId, @Path("version") long version);
}
