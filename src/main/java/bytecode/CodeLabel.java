package bytecode;

/** A position in a method's code. */
public class CodeLabel {
}
