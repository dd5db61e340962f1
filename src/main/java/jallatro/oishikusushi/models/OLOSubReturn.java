package jallatro.oishikusushi.models;

/**
 * Reply of ws/api/ezrewardsbranches. No caller reads it yet.
 */
public class OLOSubReturn {
}
