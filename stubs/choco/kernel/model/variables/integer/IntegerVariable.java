// Stand-in for the Choco 2 API (choco.*), which no registry serves: the model is kept as
// written and handed on to choco-solver 4, which does the solving.
package choco.kernel.model.variables.integer;

import choco.cp.solver.CPSolver;

import org.chocosolver.solver.Model;
import org.chocosolver.solver.expression.discrete.arithmetic.ArExpression;
import org.chocosolver.solver.variables.IntVar;

/**
 * A model variable; each solver that meets it creates its own choco-solver 4 variable.
 */
public class IntegerVariable implements IntegerExpressionVariable {

	private final String name;
	private final int lb, ub;
	private final boolean bounded;

	public IntegerVariable(String name, int lb, int ub, boolean bounded) {
		this.name = name;
		this.lb = lb;
		this.ub = ub;
		this.bounded = bounded;
	}

	public IntVar create(Model model) {
		return model.intVar(name, lb, ub, bounded);
	}

	@Override
	public ArExpression make(CPSolver solver) {
		return solver.getVar(this).getIntVar();
	}

}
