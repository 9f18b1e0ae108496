// Stand-in for the UMP loaded form data: the form itself.
package ump;

public final class FormData extends ConsentForm {
}
