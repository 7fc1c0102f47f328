// Stand-in for androidx.savedstate.SavedStateRegistryOwner (AndroidX savedstate): an empty type that
// easypermissions 3.0.0's bytecode names.
package androidx.savedstate;

public interface SavedStateRegistryOwner {
}
