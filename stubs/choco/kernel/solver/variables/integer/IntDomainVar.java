// Stand-in for the Choco 2 API (choco.*), which no registry serves: the model is kept as
// written and handed on to choco-solver 4, which does the solving.
package choco.kernel.solver.variables.integer;

import java.util.function.Supplier;

import org.chocosolver.solver.Solution;
import org.chocosolver.solver.variables.IntVar;

/**
 * A solver's variable; its value is read from the solver's last solution.
 */
public class IntDomainVar {

	private final IntVar var;
	private final Supplier<Solution> solution;

	public IntDomainVar(IntVar var, Supplier<Solution> solution) {
		this.var = var;
		this.solution = solution;
	}

	public IntVar getIntVar() {
		return var;
	}

	/**
	 * Without a solution, the lower bound of the domain.
	 */
	public int getVal() {
		return solution.get() == null ? var.getLB() : solution.get().getIntVal(var);
	}

}
