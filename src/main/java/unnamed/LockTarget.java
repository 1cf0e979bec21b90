/*
 * An empty subinterface of CellRole_Id, declaring no methods of its own.
 */
package unnamed;

public interface LockTarget extends CellRole_Id {
}
