package com.caldario.tcplib.nettao;

/**
 * An error of the connection, handed to the callbacks; the cause is netty's exception.
 */
public class SocketException extends Exception {

    public SocketException(Throwable cause) {
        super(cause);
    }
}
