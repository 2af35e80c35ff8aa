package com.meituan.msi.api;

/**
 * An MSI error: its level (1 fatal, 2 error, 3 warning, 4 info) and its error number.
 */
public interface IError {

    int getErrno();

    int getErrorLevel();
}
