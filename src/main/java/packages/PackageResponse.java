package packages;

/**
 * Gson model of a packages (bundles) list reply.
 */
public class PackageResponse {
}
