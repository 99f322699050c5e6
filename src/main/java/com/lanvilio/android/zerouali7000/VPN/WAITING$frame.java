/*
 * Routes calls made through ModuleMethod objects to the WAITING form that owns this frame. Each
 * ModuleMethod carries a selector number assigned in the WAITING constructor. A caller first runs
 * the matchN method for its argument count, which checks the arguments for that selector and
 * stores them in the CallContext. The applyN method then switches on the same selector to call one
 * of the form's instance methods or one of its static thunks. Selectors that a given arity does
 * not handle fall through to the ModuleBody superclass.
 */
package com.lanvilio.android.zerouali7000.VPN;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public	class WAITING$frame extends ModuleBody
{
  /**
   * The form that every instance-method case calls into. The WAITING constructor sets it right
   * after building the frame, before any ModuleMethod exists, so no selector can be dispatched
   * while it is still null.
   */
  WAITING form;

  /**
   * Handles the zero-argument selectors 15 to 23: the null-value thunk, $define, the static
   * property setters and the two event handlers. Each case returns whatever its target returns.
   */
  @Override
  public Object apply0 (ModuleMethod method) throws Throwable
  {
    switch (method.selector)
      {
      case 15:
        return WAITING.returnNull();
      // $define returns void, so this case returns Values.empty as the "no value" result.
      case 16:  form.$define();  return Values.empty;
      case 17:  return WAITING.setFormProperties();
      case 18:  return form.backPressed();
      case 19:  return WAITING.setImage1Properties();
      case 20:  return WAITING.setImage1PropertiesNonRepl();
      case 21:  return WAITING.setClock1Interval();
      case 22:  return WAITING.setClock1IntervalNonRepl();
      case 23:  return form.clock1Timer();
      default:
        return super.apply0(method);
      }
  }

  /**
   * Accepts every zero-argument selector without any checks. It records the procedure, sets pc to
   * 0 (the count of stored arguments) and returns 0 to report a match.
   */
  @Override
  public int match0 (ModuleMethod proc, CallContext context)
  {
    switch (proc.selector)
      {
      case 15:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 16:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 17:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 18:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 19:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 20:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 21:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 22:
        context.proc = proc;
        context.pc = 0;
        return 0;
      case 23:
        context.proc = proc;
        context.pc = 0;
        return 0;
      default:
        return super.match0(proc, context);
      }
  }

  /**
   * Handles the one-argument selectors. Selector 3 here is the one-argument lookup, which answers
   * FALSE for an unbound name. The same selector in apply2 takes a caller-supplied default
   * instead.
   */
  @Override
  public Object apply1 (ModuleMethod proc, Object arg1) throws Throwable
  {
    switch (proc.selector)
      {
      case 1:
        form.androidLogForm(arg1);  return Values.empty;
      case 3:
        {
          Symbol name;
          // The cast sits inside try so that a ClassCastException becomes a Kawa WrongType naming
          // the procedure and argument position 1. The caller then gets a Scheme-style argument
          // error rather than a bare Java cast failure.
          try
            {
              name = (Symbol) arg1;
            }
          catch (ClassCastException ex)
            {
              throw new  WrongType(ex, "lookup-in-form-environment", 1,
                                   arg1);
            }
          return form.lookupInFormEnvironment(name);
        }
      case 5:
        {
          Symbol name;
          try
            {
              name = (Symbol) arg1;
            }
          catch (ClassCastException ex)
            {
              throw new  WrongType(ex, "is-bound-in-form-environment", 1,
                                   arg1);
            }
          // The Java boolean is boxed to the shared Boolean.TRUE or Boolean.FALSE, which Scheme
          // code tests against FALSE.
          return (form.isBoundInFormEnvironment(name) ? Boolean.TRUE : Boolean.FALSE);
        }
      case 10:
        form.addToFormDoAfterCreation(arg1);  return Values.empty;
      case 11:
        form.sendError(arg1);  return Values.empty;
      case 12:
        form.processException(arg1);  return Values.empty;
      default:
        return super.apply1(proc, arg1);
      }
  }

  /**
   * Stores the single argument in value1 and sets pc to 1. For selectors 3 and 5, a first argument
   * that is not a Symbol is rejected before anything is stored, which is the same check the casts
   * in apply1 perform.
   */
  @Override
  public int match1 (ModuleMethod proc, Object arg1,
                     CallContext context)
  {
    switch (proc.selector)
      {
      case 1:
        context.value1 = arg1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      case 3:
        if (arg1 instanceof Symbol)
          {
            context.value1 = arg1;
            context.proc = proc;
            context.pc = 1;
            return 0;
          }
        return -786431;
      case 5:
        if (arg1 instanceof Symbol)
          {
            context.value1 = arg1;
            context.proc = proc;
            context.pc = 1;
            return 0;
          }
        return -786431;
      case 10:
        context.value1 = arg1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      case 11:
        context.value1 = arg1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      case 12:
        context.value1 = arg1;
        context.proc = proc;
        context.pc = 1;
        return 0;
      default:
        return super.match1(proc, arg1, context);
      }
  }

  /**
   * Handles the two-argument selectors. Selectors 2, 3 and 6 require a Symbol name and report a
   * failed cast as position 1. Selectors 7, 9 and 14 pass both arguments through unchecked.
   */
  @Override
  public Object apply2 (ModuleMethod proc, Object arg1,
                        Object arg2) throws Throwable
  {
    switch (proc.selector)
      {
      case 2:
        {
          Symbol name;
          try
            {
              name = (Symbol) arg1;
            }
          catch (ClassCastException ex)
            {
              throw new  WrongType(ex, "add-to-form-environment", 1,
                                   arg1);
            }
          form.addToFormEnvironment(name, arg2);
          return Values.empty;
        }
      case 3:
        {
          Symbol name;
          try
            {
              name = (Symbol) arg1;
            }
          catch (ClassCastException ex)
            {
              throw new  WrongType(ex, "lookup-in-form-environment", 1,
                                   arg1);
            }
          // Returns arg2 when the name is unbound or the form's environment does not exist yet.
          return form.lookupInFormEnvironment(name, arg2);
        }
      case 6:
        {
          Symbol name;
          try
            {
              name = (Symbol) arg1;
            }
          catch (ClassCastException ex)
            {
              throw new  WrongType(ex, "add-to-global-var-environment", 1,
                                   arg1);
            }
          form.addToGlobalVarEnvironment(name, arg2);
          return Values.empty;
        }
      case 7:
        form.addToEvents(arg1, arg2);  return Values.empty;
      case 9:
        form.addToGlobalVars(arg1, arg2);  return Values.empty;
      case 14:
        return form.lookupHandler(arg1, arg2);
      default:
        return super.apply2(proc, arg1, arg2);
      }
  }

  /**
   * Stores both arguments in value1 and value2 and sets pc to 2. Selectors 2, 3 and 6 first
   * require a Symbol as the first argument, matching the casts in apply2.
   */
  @Override
  public int match2 (ModuleMethod proc, Object arg1,
                     Object arg2, CallContext context)
  {
    switch (proc.selector)
      {
      case 2:
        if (arg1 instanceof Symbol)
          {
            context.value1 = arg1;
            context.value2 = arg2;
            context.proc = proc;
            context.pc = 2;
            return 0;
          }
        return -786431;
      case 3:
        if (arg1 instanceof Symbol)
          {
            context.value1 = arg1;
            context.value2 = arg2;
            context.proc = proc;
            context.pc = 2;
            return 0;
          }
        return -786431;
      case 6:
        if (arg1 instanceof Symbol)
          {
            context.value1 = arg1;
            context.value2 = arg2;
            context.proc = proc;
            context.pc = 2;
            return 0;
          }
        return -786431;
      case 7:
        context.value1 = arg1;
        context.value2 = arg2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      case 9:
        context.value1 = arg1;
        context.value2 = arg2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      case 14:
        context.value1 = arg1;
        context.value2 = arg2;
        context.proc = proc;
        context.pc = 2;
        return 0;
      default:
        return super.match2(proc, arg1, arg2, context);
      }
  }

  /**
   * Handles the four-argument selectors. Selector 8 queues a component descriptor with no type
   * checks. Selector 13 casts the arguments in order 1 to 4, so a bad call reports only the first
   * mismatching position.
   */
  @Override
  public Object apply4 (ModuleMethod proc, Object arg1,
                        Object arg2, Object arg3,
                        Object arg4) throws Throwable
  {
    switch (proc.selector)
      {
      case 8:
        form.addToComponents(arg1, arg2, arg3,
                             arg4);
        return Values.empty;
      case 13:
        {
          Component component;
          try
            {
              component = (Component) arg1;
            }
          catch (ClassCastException ex)
            {
              throw new  WrongType(ex, "dispatchEvent", 1, arg1);
            }
          String componentName;
          try
            {
              componentName = (String) arg2;
            }
          catch (ClassCastException ex)
            {
              throw new  WrongType(ex, "dispatchEvent", 2, arg2);
            }
          String eventName;
          try
            {
              eventName = (String) arg3;
            }
          catch (ClassCastException ex)
            {
              throw new  WrongType(ex, "dispatchEvent", 3, arg3);
            }
          Object[] args;
          try
            {
              args = (Object[]) arg4;
            }
          catch (ClassCastException ex)
            {
              throw new  WrongType(ex, "dispatchEvent", 4, arg4);
            }
          // The boolean result of dispatchEvent is boxed to Boolean.TRUE or Boolean.FALSE.
          return (form.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE);
        }
      default:
        return super.apply4(proc, arg1, arg2,
                            arg3, arg4);
      }
  }

  /**
   * Stores all four arguments and sets pc to 4. Selector 13 checks each argument before storing
   * it, so a failure can leave earlier values already written into the context.
   */
  @Override
  public int match4 (ModuleMethod proc, Object arg1,
                     Object arg2, Object arg3,
                     Object arg4, CallContext context)
  {
    switch (proc.selector)
      {
      // Component descriptors are accepted with any four values. Their shapes are only relied on
      // later, when $define walks the queued list.
      case 8:
        context.value1 = arg1;
        context.value2 = arg2;
        context.value3 = arg3;
        context.value4 = arg4;
        context.proc = proc;
        context.pc = 4;
        return 0;
      case 13:
        // The checks match the casts in apply4. The error codes count up from -786431, one per
        // argument position.
        if (arg1 instanceof Component)
          {
            context.value1 = arg1;
            if (! (arg2 instanceof String)) return -786430;
            context.value2 = arg2;
            if (! (arg3 instanceof String)) return -786429;
            context.value3 = arg3;
            if (! (arg4 instanceof Object[])) return -786428;
            context.value4 = arg4;
            context.proc = proc;
            context.pc = 4;
            return 0;
          }
        return -786431;
      default:
        return super.match4(proc, arg1, arg2,
                            arg3, arg4, context);
      }
  }
}
