/*
 * Declares the permission name string for the app's package under a nested permission holder.
 */
package app.lcs.megabook;

public final class Manifest {
    public static final class permission {
    	public static final String DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION = "app.lcs.megabook.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
    }
}
