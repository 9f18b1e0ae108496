// Stand-in for a Play services operation result (type only).
package results;

public final class OperationResult {
}
