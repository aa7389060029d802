/*
 * Callbacks for a chosen delivery point section and for chosen region or place positions.
 */
package pl.cysator.answer.paymentAndDelivery.view;

public interface DeliveryPointListener {
	void onDeliveryPointSectionSelected(SectionModel sectionModel);

	void onRegionSelected(int position);

	void onPlaceSelected(int position);
}
