/* The web UI: the references at "/", a reference's entries at "/tree/{ref}", and the content of
   one of its keys at "/tree/{ref}/{key}". Links change the path in place; the server reroutes
   these paths to "/" on a reload, and this script shows the page the path names. */
(function () {
  "use strict";
  var root = document.getElementById("root");

  function el(tag, text, attrs) {
    var node = document.createElement(tag);
    if (text) node.textContent = text;
    Object.keys(attrs || {}).forEach(function (k) { node.setAttribute(k, attrs[k]); });
    return node;
  }

  function link(text, path, icon) {
    var a = el("a", text, { href: path });
    if (icon) a.prepend(el("img", null, { src: icon, alt: "", width: "16", height: "16" }));
    a.addEventListener("click", function (e) {
      e.preventDefault();
      history.pushState(null, "", path);
      show();
    });
    return a;
  }

  function api(path) {
    return fetch("/api/v1" + path).then(function (r) {
      return r.json().then(function (body) {
        if (!r.ok) throw new Error(body.message || r.statusText);
        return body;
      });
    });
  }

  function render(title, nodes) {
    root.replaceChildren(el("h1", title));
    var list = el("ul");
    nodes.forEach(function (n) { var li = el("li"); li.append(n); list.append(li); });
    root.append(list);
  }

  function show() {
    var parts = location.pathname.split("/").filter(Boolean).map(decodeURIComponent);
    var done;
    if (parts[0] !== "tree") {
      done = api("/trees").then(function (body) {
        render("References", body.references.map(function (r) {
          return link(r.name + " (" + r.type.toLowerCase() + ")", "/tree/" + encodeURIComponent(r.name), "/branchIcon.svg");
        }));
      });
    } else if (parts.length === 2) {
      done = api("/trees/tree/" + encodeURIComponent(parts[1]) + "/entries").then(function (body) {
        render(parts[1], body.entries.map(function (e) {
          var key = e.name.elements.join(".");
          return link(key + " (" + e.type + ")", "/tree/" + encodeURIComponent(parts[1]) + "/" + encodeURIComponent(key));
        }));
        root.prepend(link("All references", "/"));
      });
    } else {
      done = api("/contents/" + encodeURIComponent(parts[2]) + "?ref=" + encodeURIComponent(parts[1])).then(function (body) {
        root.replaceChildren(link(parts[1], "/tree/" + encodeURIComponent(parts[1])), el("h1", parts[2]),
          el("pre", JSON.stringify(body, null, 2)));
      });
    }
    done.catch(function (err) { root.replaceChildren(el("p", err.message, { class: "error" })); });
  }

  window.addEventListener("popstate", show);
  show();
})();
