// Stand-in for the B4X DateUtils library, which no registry serves: only the type that the app's modules name.
package b4a.example;

public class dateutils {
}
