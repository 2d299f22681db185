// Stand-in for the Choco 2 API (choco.*), which no registry serves: the model is kept as
// written and handed on to choco-solver 4, which does the solving.
package choco.cp.solver;

import choco.cp.model.CPModel;
import choco.kernel.model.constraints.Constraint;
import choco.kernel.model.variables.integer.IntegerVariable;
import choco.kernel.solver.variables.integer.IntDomainVar;

import java.util.HashMap;
import java.util.Map;

import org.chocosolver.solver.Solution;
import org.chocosolver.solver.search.limits.FailCounter;

public class CPSolver {

	private final org.chocosolver.solver.Model model = new org.chocosolver.solver.Model();
	private final Map<IntegerVariable, IntDomainVar> vars = new HashMap<>();
	private Solution solution;

	public org.chocosolver.solver.Model getModel() {
		return model;
	}

	public void read(CPModel m) {
		for (Constraint c : m.getConstraints())
			c.make(this).post();
		// Restarts keep the search from staying stuck under its first choices.
		model.getSolver().setLubyRestart(100, new FailCounter(model, 100), 10000);
	}

	public boolean solve() {
		solution = model.getSolver().findSolution();
		return solution != null;
	}

	public IntDomainVar getVar(IntegerVariable v) {
		return vars.computeIfAbsent(v, k -> new IntDomainVar(k.create(model), () -> solution));
	}

	/**
	 * Returns whether an optimal solution was found.
	 */
	public boolean minimize(IntDomainVar objective, boolean restart) {
		// The restart flag is ignored here. In Choco 2 it restarts the search after each solution.
		solution = model.getSolver().findOptimalSolution(objective.getIntVar(), false);
		return solution != null;
	}

}
