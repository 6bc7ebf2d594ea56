/*
 * Holds the app's custom C2D_MESSAGE permission name as a string constant.
 */
package works.cheers.tongucakademi;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "works.cheers.tongucakademi.permission.C2D_MESSAGE";
    }
}
