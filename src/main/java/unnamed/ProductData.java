/*
 * Value holder for an Integer product id; equality, hashing and the string form all derive from
 * that id.
 */
package unnamed;

public final class ProductData {
    public final Integer productId;

    public ProductData(Integer num) {
        this.productId = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ProductData) {
            // Calls equals on this id, so a null productId throws NullPointerException here.
            return this.productId.equals(((ProductData) obj).productId);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR with 1000003 mixes the id's hash. As in equals, a null id throws.
        return this.productId.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }
}
