/*
 * Calls the VPNLIST method that matches each ModuleMethod's selector, 15, 17, 18 or 19, and passes
 * any other selector on to ModuleBody. match0 accepts these four selectors as zero-argument calls.
 */
package com.lanvilio.android.zerouali7000.VPN;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;

/**
 * Dispatches every ModuleMethod created in the VPNLIST constructor by selector.
 */
public	class VPNLIST$frame extends ModuleBody
{
  /**
   * The form that selector 19 calls button1Click on; the VPNLIST constructor sets it before making
   * any ModuleMethod.
   */
  VPNLIST form;

  @Override
  public Object apply0 (ModuleMethod method) throws Throwable
  {
    switch (method.selector)
      {
      case 15:  return VPNLIST.returnNull();
      case 17:  return VPNLIST.setButton1Properties();
      case 18:  return VPNLIST.setButton1PropertiesNonRepl();
      case 19:  return form.button1Click();
      default:
        return super.apply0(method);
      }
  }

  @Override
  public int match0 (ModuleMethod proc, CallContext context)
  {
    switch (proc.selector)
      {
      case 15:
      case 17:
      case 18:
      case 19:
        // Storing the procedure with pc 0 and returning 0 accepts the call, so a later apply0 runs
        // the case above.
        context.proc = proc;
        context.pc = 0;
        return 0;
      default:
        return super.match0(proc, context);
      }
  }
}
