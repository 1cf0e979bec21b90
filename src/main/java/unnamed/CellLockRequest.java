package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lock call of a cell lock (CellLockController kind 0): sends the lock command for a target to
 * the daemon, on the SIM selected before, and yields its reply. An LTE cell is locked by PCI and
 * EARFCN ("lte_cell_lock"), an NR cell by PCI, SCS, band and ARFCN ("nr_cell_lock"), an NR
 * frequency by SCS and ARFCN alone ("nr_cell_lock" without PCI and band).
 */
public final class CellLockRequest implements Producer {
    public final DaemonClient client;
    public final CellRole_Id target;

    public CellLockRequest(DaemonClient client, CellRole_Id target) {
        this.client = client;
        this.target = target;
    }

    public static JSONObject command(CellRole_Id target) throws JSONException {
        if (target instanceof LteLockTarget) {
            LteLockTarget lte = (LteLockTarget) target;
            return new JSONObject().put("cmd", "lte_cell_lock").put("pci", lte.pci).put("earfcn", lte.earfcn);
        }
        if (target instanceof NrLockTarget) {
            NrLockTarget nr = (NrLockTarget) target;
            return new JSONObject().put("cmd", "nr_cell_lock").put("pci", nr.pci).put("scs", nr.scs)
                    .put("band", nr.band).put("arfcn", nr.arfcn);
        }
        if (target instanceof NrFrequencyLockTarget) {
            NrFrequencyLockTarget frequency = (NrFrequencyLockTarget) target;
            return new JSONObject().put("cmd", "nr_cell_lock").put("scs", frequency.scs).put("arfcn", frequency.arfcn);
        }
        throw new IllegalArgumentException("no lock target");
    }

    @Override
    public Object a() {
        try {
            return client.send(command(target));
        } catch (IOException e) {
            throw new UncheckedIOException(e.getMessage(), e);
        } catch (JSONException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
