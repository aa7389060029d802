/*
 * Converts the pickup point response into a map from region to its points, then answers view
 * queries on that map. These queries return sorted region names, point labels for a chosen region
 * position, and points found by id. Positions refer to the regions sorted by VoivodshipModel's
 * natural order, which fetchRegions and fetchDeliveryPointsForRegion both rebuild on each call, so
 * callers must pass positions taken from that same order. Lookups by id scan regions in that order
 * and return the first match.
 */
package pl.cysator.answer.paymentAndDelivery.model.delivery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.cysator.answer.common.api.model.cart.DeliveryPointsResponse;
import pl.cysator.answer.common.api.model.cart.PointResponse;
import pl.cysator.answer.common.api.model.cart.VoivodshipResponse;

public class DeliveryPointsConverter {

    /**
     * A null response or an empty region list gives an empty map. Each listed region gets its own
     * list, which may be empty, and points whose region id matches no listed region are left out.
     * The point list is scanned once per region.
     */
    public static Map<VoivodshipModel, List<DeliveryPointModel>> convertDeliveryPointsResponse(DeliveryPointsResponse deliveryPointsResponse) {
        Map<VoivodshipModel, List<DeliveryPointModel>> result = new HashMap<>();
        if (deliveryPointsResponse != null) {
            List<VoivodshipResponse> voivodshipResponses = deliveryPointsResponse.getVoivodshipResponses();
            if (voivodshipsListIsNotEmpty(voivodshipResponses)) {
                for (VoivodshipResponse voivodshipResponse : voivodshipResponses) {
                    result.put(new VoivodshipModel(voivodshipResponse.getId(), voivodshipResponse.getName())
                            , fetchAllPointsForVoivodship(deliveryPointsResponse.getPointResponses(), voivodshipResponse.getId()));
                }
            }
        }
        return result;
    }

    /**
     * Keeps the points whose region id equals the given one, in response order.
     */
    private static List<DeliveryPointModel> fetchAllPointsForVoivodship(List<PointResponse> pointResponses, int voivodshipId) {
        List<DeliveryPointModel> result = new ArrayList<>();
        for (PointResponse pointResponse : pointResponses) {
            if (pointResponse.getVoivodshipId() == voivodshipId) {
                result.add(new DeliveryPointModel(pointResponse.getId(), pointResponse.getName(), pointResponse.getCity(),
                        pointResponse.getStreet(), pointResponse.getBuildingNumber(), pointResponse.getZipCode(),
                        pointResponse.getVoivodshipId(), pointResponse.getLatitude(), pointResponse.getLongitude(),
                        pointResponse.isPaymentAvailable()));
            }
        }
        return result;
    }

    private static boolean voivodshipsListIsNotEmpty(List<VoivodshipResponse> voivodshipResponses) {
        return voivodshipResponses != null && voivodshipResponses.size() > 0;
    }

    /**
     * Returns null, not an empty list, for a null or empty input. Names are sorted as strings,
     * which may order them differently from fetchRegions.
     */
    public static List<String> fetchRegionNames(List<VoivodshipModel> regions) {
        if (regions != null && regions.size() > 0) {
            List<String> result = new ArrayList<>();
            for (VoivodshipModel voivodshipModel : regions) {
                result.add(voivodshipModel.getName());
            }
            Collections.sort(result);
            return result;
        }
        return null;
    }

    /**
     * Returns the name of the first region, in sorted order, that holds a point with this id, or
     * null when none does.
     */
    public static String fetchSelectedRegionLabel(Map<VoivodshipModel, List<DeliveryPointModel>> deliveryPointsMap,
                                                  String deliveryPointId) {
        ArrayList<VoivodshipModel> regions = fetchRegions(deliveryPointsMap);
        for (int j = 0; j < regions.size(); j++) {
            for (DeliveryPointModel pointModel : deliveryPointsMap.get(regions.get(j))) {
                if (pointModel.getId().equals(deliveryPointId)) {
                    return regions.get(j).getName();
                }
            }
        }
        return null;
    }

    public static ArrayList<VoivodshipModel> fetchRegions(Map<VoivodshipModel, List<DeliveryPointModel>> deliveryPointsMap) {
        ArrayList<VoivodshipModel> regions = new ArrayList<>(deliveryPointsMap.keySet());
        Collections.sort(regions);
        return regions;
    }

    /**
     * Returns an empty list when the position is -1, the map is empty, or the region has no
     * points.
     */
    public static List<String> fetchPlacesForSelectedRegion(Map<VoivodshipModel, List<DeliveryPointModel>> deliveryPointsMap, int selectedPosition) {
        List<String> points = new ArrayList<>();
        List<DeliveryPointModel> deliveryPnts = fetchDeliveryPointsForRegion(deliveryPointsMap, selectedPosition);
        if (deliveryPnts != null && deliveryPnts.size() > 0) {
            for (DeliveryPointModel deliveryPointModel : deliveryPnts) {
                points.add(createPointLabel(deliveryPointModel));
            }
        }
        return points;
    }

    /**
     * Example: zip Z, city C, street S and building B give "Z C, S B".
     */
    public static String createPointLabel(DeliveryPointModel deliveryPointModel) {
        return deliveryPointModel.getZipCode() + " " + deliveryPointModel.getCity() + ", " + deliveryPointModel.getStreet()
                + " " + deliveryPointModel.getBuildingNumber();
    }

    /**
     * Sorting here repeats fetchRegions, so a position taken from that list names the same region.
     * Position -1 or an empty map gives null; any other position must be within the region count.
     */
    public static List<DeliveryPointModel> fetchDeliveryPointsForRegion(Map<VoivodshipModel, List<DeliveryPointModel>> deliveryPointsMap, int position) {
        ArrayList<VoivodshipModel> regions = new ArrayList<>(deliveryPointsMap.keySet());
        Collections.sort(regions);
        if (regions.size() > 0 && position != -1) {
            return deliveryPointsMap.get(regions.get(position));
        }
        return null;
    }

    /**
     * Same scan as fetchSelectedRegionLabel, but returns the point's label instead of its region
     * name.
     */
    public static String getAddressForPoint(Map<VoivodshipModel, List<DeliveryPointModel>> deliveryPointsMap, String deliveryPointId) {
        ArrayList<VoivodshipModel> regions = fetchRegions(deliveryPointsMap);
        for (int j = 0; j < regions.size(); j++) {
            for (DeliveryPointModel pointModel : deliveryPointsMap.get(regions.get(j))) {
                if (pointModel.getId().equals(deliveryPointId)) {
                    return createPointLabel(pointModel);
                }
            }
        }
        return null;
    }

    /**
     * Returns the matching point itself, or null when no region holds that id.
     */
    public static DeliveryPointModel checkIfPointExist(Map<VoivodshipModel, List<DeliveryPointModel>> deliveryPointsMap, String deliveryPointId) {
        ArrayList<VoivodshipModel> regions = fetchRegions(deliveryPointsMap);
        for (int j = 0; j < regions.size(); j++) {
            for (DeliveryPointModel pointModel : deliveryPointsMap.get(regions.get(j))) {
                if (pointModel.getId().equals(deliveryPointId)) {
                    return pointModel;
                }
            }
        }
        return null;
    }
}
