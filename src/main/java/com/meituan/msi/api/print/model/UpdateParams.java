/*
 * Update request carrying every Printer field, with puid still required.
 */
package com.meituan.msi.api.print.model;

import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class UpdateParams extends Printer {
}
