/*
 * Binds a server response whose data array holds Card models.
 */
package works.cheers.tongucakademi.data.model;

public class CardsResponse extends DataResponse<Card> {
}
