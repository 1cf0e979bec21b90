/*
 * An empty subclass that exposes CollectionOps's inherited members under the name MutableLists.
 */
package unnamed;

public class MutableLists extends CollectionOps {
}
