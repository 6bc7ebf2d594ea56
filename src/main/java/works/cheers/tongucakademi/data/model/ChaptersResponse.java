/*
 * Binds a server response whose data array holds Chapter models.
 */
package works.cheers.tongucakademi.data.model;

public class ChaptersResponse extends DataResponse<Chapter> {
}
