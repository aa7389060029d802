package pl.cysator.answer.paymentAndDelivery.model.delivery;

/**
 * Region (voivodship) that groups pickup points. It is a map key, so equality covers id and name.
 * Regions sort by name, the same order as DeliveryPointsConverter.fetchRegionNames, so a position
 * in the shown name list indexes the sorted region list.
 */
public class VoivodshipModel implements Comparable<VoivodshipModel> {

    private final int id;
    private final String name;

    public VoivodshipModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public int compareTo(VoivodshipModel other) {
        return name.compareTo(other.name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VoivodshipModel)) {
            return false;
        }
        VoivodshipModel that = (VoivodshipModel) o;
        return id == that.id && (name == null ? that.name == null : name.equals(that.name));
    }

    @Override
    public int hashCode() {
        return 31 * id + (name != null ? name.hashCode() : 0);
    }
}
