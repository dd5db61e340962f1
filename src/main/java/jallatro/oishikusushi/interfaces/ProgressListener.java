/*
 * Receives transfer progress through one callback taking a long value.
 */
package jallatro.oishikusushi.interfaces;

public interface ProgressListener {
    void transferred(long num);
}
