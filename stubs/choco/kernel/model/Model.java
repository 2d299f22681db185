// Stand-in for the Choco 2 API (choco.*), which no registry serves: the model is kept as
// written and handed on to choco-solver 4, which does the solving.
package choco.kernel.model;

import choco.kernel.model.constraints.Constraint;

public interface Model {

	void addConstraint(Constraint c);

}
