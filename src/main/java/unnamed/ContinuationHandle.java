package unnamed;

public interface ContinuationHandle extends mw {
}
