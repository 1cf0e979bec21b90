package unnamed;

/** The platform's services as a composition local provides them (Locals.platformService). */
public interface PlatformService {
}
