/*
 * Exposes the component that is currently taking part in an interaction.
 */
package gui.components;

public interface Interactive_I {
	
	Component_ getCurrentInteractingComponent();
	
}
