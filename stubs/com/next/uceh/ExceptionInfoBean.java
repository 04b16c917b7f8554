package com.next.uceh;

/**
 * Stand-in for UCE-Handler's crash-information bean (the library is not served): the type that
 * UCECallback.exceptionInfo receives. No member of it is called.
 */
public class ExceptionInfoBean {
}
