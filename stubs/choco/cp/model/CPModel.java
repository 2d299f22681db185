// Stand-in for the Choco 2 API (choco.*), which no registry serves: the model is kept as
// written and handed on to choco-solver 4, which does the solving.
package choco.cp.model;

import choco.kernel.model.constraints.Constraint;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the constraints in the order they are added; a solver builds them when it reads the model.
 */
public class CPModel {

	private final List<Constraint> constraints = new ArrayList<>();

	public void addConstraint(Constraint c) {
		constraints.add(c);
	}

	public List<Constraint> getConstraints() {
		return constraints;
	}

}
