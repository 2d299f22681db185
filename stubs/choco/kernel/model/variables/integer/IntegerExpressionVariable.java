// Stand-in for the Choco 2 API (choco.*), which no registry serves: the model is kept as
// written and handed on to choco-solver 4, which does the solving.
package choco.kernel.model.variables.integer;

import choco.cp.solver.CPSolver;

import org.chocosolver.solver.expression.discrete.arithmetic.ArExpression;

/**
 * An integer expression as written in the model, made into a choco-solver 4 expression in a
 * solver.
 */
public interface IntegerExpressionVariable {

	ArExpression make(CPSolver solver);

}
