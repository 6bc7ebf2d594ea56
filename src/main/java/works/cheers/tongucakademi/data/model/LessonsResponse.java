/*
 * Binds a server response whose data array holds Lesson models.
 */
package works.cheers.tongucakademi.data.model;

public class LessonsResponse extends DataResponse<Lesson> {
}
