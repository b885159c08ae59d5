/*
 * A request with no fields of its own; its body holds only the inherited m.
 */
package com.galvafen.game.bean.net_ask;

public class ReportRequest extends BaseRequest {
}
