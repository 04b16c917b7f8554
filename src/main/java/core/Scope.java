package core;

/** Where the value a path step works on sits in its document. */
public class Scope {
}
