/*
 * Binds a server response whose data array holds Quiz models.
 */
package works.cheers.tongucakademi.data.model;

public class QuizzesResponse extends DataResponse<Quiz> {
}
