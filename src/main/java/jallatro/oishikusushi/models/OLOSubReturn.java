package jallatro.oishikusushi.models;

/**
 * Reply of ws/api/ezrewardsbranches: respmsg lists the merchant's OLOSubBranches.
 */
public class OLOSubReturn extends UniversalModel {
}
