// Stand-in for the Choco 2 API (choco.*), which no registry serves: the model is kept as
// written and handed on to choco-solver 4, which does the solving.
package choco;

import choco.cp.solver.CPSolver;
import choco.kernel.model.constraints.Constraint;
import choco.kernel.model.variables.integer.IntegerExpressionVariable;
import choco.kernel.model.variables.integer.IntegerVariable;

import java.util.Arrays;

import org.chocosolver.solver.expression.discrete.arithmetic.ArExpression;
import org.chocosolver.solver.variables.IntVar;

/**
 * Makes the variables, expressions and constraints of a model.
 */
public class Choco {

	/**
	 * The option "cp:bound" gives a domain kept as its bounds.
	 */
	public static IntegerVariable makeIntVar(String name, int lb, int ub, String... options) {
		// This stub reads only "cp:bound" and ignores any other option, whereas Choco 2 also
		// honours other domain options such as "cp:enum".
		return new IntegerVariable(name, lb, ub, Arrays.asList(options).contains("cp:bound"));
	}

	public static IntegerVariable makeBooleanVar(String name) {
		return makeIntVar(name, 0, 1);
	}

	public static Constraint eq(IntegerExpressionVariable a, IntegerExpressionVariable b) {
		return s -> a.make(s).eq(b.make(s)).decompose();
	}

	public static Constraint eq(IntegerExpressionVariable a, int c) {
		return s -> a.make(s).eq(c).decompose();
	}

	public static Constraint leq(IntegerExpressionVariable a, IntegerExpressionVariable b) {
		return s -> a.make(s).le(b.make(s)).decompose();
	}

	public static Constraint geq(IntegerExpressionVariable a, IntegerExpressionVariable b) {
		return s -> a.make(s).ge(b.make(s)).decompose();
	}

	public static IntegerExpressionVariable plus(IntegerExpressionVariable a, int c) {
		return s -> a.make(s).add(c);
	}

	public static IntegerExpressionVariable minus(IntegerExpressionVariable a, IntegerExpressionVariable b) {
		return s -> a.make(s).sub(b.make(s));
	}

	public static IntegerExpressionVariable sum(IntegerVariable[] vars) {
		int[] ones = new int[vars.length];
		Arrays.fill(ones, 1);
		return scalar(vars, ones);
	}

	public static IntegerExpressionVariable scalar(IntegerVariable[] vars, int[] coeffs) {
		return s -> {
			ArExpression[] terms = new ArExpression[vars.length];
			for (int i = 0; i < vars.length; i++)
				terms[i] = vars[i].make(s).mul(coeffs[i]);
			return s.getModel().intVar(0).add(terms);
		};
	}

	public static Constraint implies(Constraint a, Constraint b) {
		return s -> s.getModel().or(a.make(s).reify().not(), b.make(s).reify());
	}

	public static Constraint allDifferent(IntegerVariable[] vars) {
		return s -> s.getModel().allDifferent(intVars(s, vars));
	}

	private static IntVar[] intVars(CPSolver s, IntegerVariable[] vars) {
		IntVar[] result = new IntVar[vars.length];
		for (int i = 0; i < vars.length; i++)
			result[i] = s.getVar(vars[i]).getIntVar();
		return result;
	}

}
