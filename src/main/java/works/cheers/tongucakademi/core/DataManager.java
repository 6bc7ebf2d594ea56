/*
 * Checks the server's content version and, when it is newer than the one stored in preferences or
 * Realm lacks lessons or chapters, downloads all content and stores it in Realm. loadData wraps
 * the chain in a Single: fetch the version, save the quiz flag, compare versions, zip four
 * downloads, then upsert everything in one transaction and save the new version. PreferencesUtil
 * holds the stored version and quiz flag, and the Realm passed by the caller holds the content.
 * The filter and subscriber steps run on the main thread because of observeOn.
 */
package works.cheers.tongucakademi.core;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

import works.cheers.tongucakademi.data.model.Card;
import works.cheers.tongucakademi.data.model.CardsResponse;
import works.cheers.tongucakademi.data.model.Chapter;
import works.cheers.tongucakademi.data.model.ChaptersResponse;
import works.cheers.tongucakademi.data.model.Lesson;
import works.cheers.tongucakademi.data.model.LessonsResponse;
import works.cheers.tongucakademi.data.model.Quiz;
import works.cheers.tongucakademi.data.model.QuizzesResponse;
import works.cheers.tongucakademi.data.remote.TongucAkademiApi;

public class DataManager {

    /**
     * Sent as the first argument of every API call.
     */
    private static final long APP_ID = 1L;

    private static DataManager instance;

    private DataManager() {}

    /**
     * Lazily creates the single instance on the first call and returns that same instance
     * afterwards.
     */
    public static DataManager getInstance() {
        if (instance == null)
            instance = new DataManager();
        return instance;
    }

    /**
     * The result is the server version when local data is already current, or "" after a download,
     * or after a failure when lessons and chapters are already stored. It fails only when the
     * request fails and Realm holds no such data, and nothing runs until it is subscribed.
     */
    public Single loadData(Realm realm, Context ctx) {
        return Single.create((SingleEmitter<Object> loadEmitter) -> {
            // Each call signals its own emitter, and disposing the Single disposes its chain.
            TongucAkademiApi api = getApi();

            // Read once per subscription; a missing value reads as 0, so on a first run any
            // positive server version triggers a download.
            long currentVersionNow = PreferencesUtil.getVersion(ctx);

            loadEmitter.setDisposable(api.getVersion(APP_ID)
                    .subscribeOn(Schedulers.io())
                    .map(versionResponse -> {
                        // save quiz hidden state
                        saveQuizHiddenState(ctx, versionResponse.getVersion().get(0).isQuizEnabled());
                        // Only the first entry of the version list is used; the quiz flag is saved
                        // before the comparison, so it updates even when no download follows.
                        return versionResponse.getVersion().get(0).getVersion();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(version -> {
                        // Example: stored 3 and server 5 gives true. With stored 3 and server 3,
                        // this is false; it becomes true if Realm is empty, otherwise the Single
                        // succeeds with 3 right away.
                        boolean proceed = version > currentVersionNow;
                        // check if we have data already; if not, proceed
                        if (!proceed && !loadEmitter.isDisposed()) {
                            if (!hasAlreadyData(realm)) {
                                proceed = true;
                            } else {
                                // The filter then returns false, so the chain completes without
                                // downloading; the completion handler checks isDisposed, so no
                                // second signal is sent.
                                loadEmitter.onSuccess(version);
                            }
                        }
                        return proceed;
                    })
                    .flatMap(version -> {
                        // zip emits only after all four responses arrive, and one failed request
                        // fails the whole load; each request uses the server version that passed
                        // the filter.
                        return Observable.zip(api.getLessons(APP_ID, version), api.getChapters(APP_ID, version), api.getCards(APP_ID, version), api.getQuizzes(APP_ID, version),
                                (lessonsResponse, chaptersResponse, cardsResponse, quizzesResponse) -> {
                                    return new AllData(lessonsResponse, chaptersResponse, cardsResponse, quizzesResponse);
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    })
                    .subscribe(allData -> {
                        saveAll(allData, realm);
                        // The content version is taken from the first lesson. It is written even
                        // when saveAll skipped a closed Realm. An empty lesson list sends the chain
                        // to the error handler.
                        PreferencesUtil.saveVersion(ctx, allData.lessonsResponse.getData().get(0).getVersion());
                    }, throwable -> {
                        // Errors from any step arrive here, including a failed version request, a
                        // failed download or a failed save.
                        if (!loadEmitter.isDisposed()) {
                            // if the data is already stored, treat the failure as success
                            if (hasAlreadyData(realm)) {
                                Timber.d("redirecting on success");
                                loadEmitter.onSuccess("");
                                return;
                            }
                            Timber.d("redirecting on error");
                            loadEmitter.onError(throwable);
                        }
                    }, () -> {
                        // Reached after the downloaded data is saved, or after the filter dropped
                        // the version.
                        if (!loadEmitter.isDisposed()) {
                            loadEmitter.onSuccess("");
                        }
                    }));

        });
    }

    private boolean hasAlreadyData(Realm realm) {
        // Both lessons and chapters must be present; cards and quizzes are not counted.
        return realm.where(Lesson.class).count() > 0 && realm.where(Chapter.class).count() > 0;
    }

    private void saveQuizHiddenState(Context ctx, boolean quizEnabled) {
        // The server reports whether quizzes are enabled, while preferences store the inverse, a
        // hidden flag.
        PreferencesUtil.saveQuizHidden(ctx, !quizEnabled);
    }

    private void saveAll(AllData allData, Realm realm) {
        if (!realm.isClosed()) {
            // All four types go into one transaction. copyToRealmOrUpdate replaces objects that
            // have the same primary key, so downloading again updates rows instead of adding new
            // ones.
            realm.executeTransaction(r -> {
                for (Lesson lesson : allData.lessonsResponse.getData()) {
                    r.copyToRealmOrUpdate(lesson);
                }

                for (Chapter chapter : allData.chaptersResponse.getData()) {
                    r.copyToRealmOrUpdate(chapter);
                }

                for (Quiz quiz: allData.quizzesResponse.getData()) {
                    r.copyToRealmOrUpdate(quiz);
                }

                for (Card card: allData.cardsResponse.getData()) {
                    r.copyToRealmOrUpdate(card);
                }
            });
        } else {
            Timber.d("realm was closed, could not save data");
        }
    }

    private TongucAkademiApi getApi() {
        // A new Retrofit client is built on each loadData subscription.
        Gson gson = new GsonBuilder()
                .create();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", "https://www.academy-service.example/api/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .callFactory(new OkHttpClient())
                .build();

        return retrofit.create(TongucAkademiApi.class);
    }

    /**
     * Holds the four responses combined by the zip in loadData, so saveAll gets them as one value.
     */
    static class AllData {
        final LessonsResponse lessonsResponse;
        final ChaptersResponse chaptersResponse;
        final CardsResponse cardsResponse;
        final QuizzesResponse quizzesResponse;

        AllData(LessonsResponse lessonsResponse, ChaptersResponse chaptersResponse, CardsResponse cardsResponse, QuizzesResponse quizzesResponse) {
            this.lessonsResponse = lessonsResponse;
            this.chaptersResponse = chaptersResponse;
            this.cardsResponse = cardsResponse;
            this.quizzesResponse = quizzesResponse;
        }
    }

}
