package unnamed;

/** A one-argument function (Kotlin's Function1). */
public interface OneArgFunction extends je0 {
}
