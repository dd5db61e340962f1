package jallatro.oishikusushi.models;

/**
 * Record of get_merchant_by_id. Only its reply code is read, so no field is needed.
 */
public class RespMerchantId {
}
