// Stand-in for the UMP requirement-status parser under its other shaded name.
package codes;

public final class StatusCodes extends status.StatusCodes {
}
