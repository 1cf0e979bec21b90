/*
 * Joins the raw java.util.List type with IterableMarker under one interface, adding no members.
 */
package unnamed;

import java.util.List;

public interface TrackedList extends List, IterableMarker {}
