/*
 * Prints the version string 1.0.6 to standard output when run.
 */
package air.com.babyphonic.lite.v1;

public class GetVersionCode {

    public static void main(String[] args) {
        System.out.println("1.0.6");
    }
    
}
