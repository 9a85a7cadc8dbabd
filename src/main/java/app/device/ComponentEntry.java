package app.device;

/**
 * A component registered in {@link ComponentRegistry}.
 */
public class ComponentEntry {
}
