// Stand-in for the Choco 2 API (choco.*), which no registry serves: the model is kept as
// written and handed on to choco-solver 4, which does the solving.
package choco.kernel.model.constraints;

import choco.cp.solver.CPSolver;

/**
 * A constraint as written in the model, made into a choco-solver 4 constraint in a solver.
 */
public interface Constraint {

	org.chocosolver.solver.constraints.Constraint make(CPSolver solver);

}
