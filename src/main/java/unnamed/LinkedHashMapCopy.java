/*
 * Creates an ExtrasBase pre-filled with every entry of another one's map.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LinkedHashMapCopy extends ExtrasBase {

    public LinkedHashMapCopy(ExtrasBase theMap) {
        super();
        this.map.putAll(theMap.map);

    }
}
