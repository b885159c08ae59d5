/*
 * A request with no fields of its own; it carries only the inherited m.
 */
package com.galvafen.game.bean.net_ask;

public class ParamRequest extends BaseRequest {
}
