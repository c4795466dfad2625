// Stand-in for the B4A runtime's LayoutValues, which no registry serves: the size and scale that a layout is loaded at.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
	public int Width, Height;
	public float Scale;
}
