package unnamed;

/**
 * Details d'un produit du magasin.
 */
public final class ProductInfo {
    public final String id;
    /** Prix affiche, par exemple "0,99 €". */
    public final String price;

    public ProductInfo(String id, String price) {
        this.id = id;
        this.price = price;
    }
}
