// Stand-in for the game client's list type.
package app.betting;

public class ObjectList extends java.util.Vector {
}
